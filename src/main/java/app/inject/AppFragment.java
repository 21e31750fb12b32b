/*
 * Declares a final fragment class that adds nothing to y_2.
 */
package app.inject;

import androidx.fragment.app.y_2;

public final class AppFragment extends y_2 {}

/*
 * Abstract base that passes all-null and zero arguments to ComponentBase.
 */
package app.ads2;

import core.ComponentBase;

public abstract class AdBaseComponent extends ComponentBase {
    protected AdBaseComponent() {
        super(null, null, 0, null, null);
    }
}

/*
 * Read-only ad configuration: on and test-mode flags, a timestamp, tags and pixel dimensions.
 */
package ads.model;

import java.util.Date;
import java.util.Set;

public interface AdSettings {
    boolean isEnabled();

    Date getTimestamp();

    boolean isTestMode();

    Set getTags();

    int getWidth();

    int getHeight();
}

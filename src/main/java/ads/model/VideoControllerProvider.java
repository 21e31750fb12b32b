/*
 * Contract for objects that hand out the VideoControl driving their video.
 */
package ads.model;

import video.VideoControl;

public interface VideoControllerProvider {
  VideoControl getVideoController();
}

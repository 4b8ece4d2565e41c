/*
 * Creates a RenderView for a given ImageSource through one method.
 */
package app.render;

import image.ImageSource;
import io.RenderView;

public interface ViewFactory {
    RenderView createView(ImageSource image);
}

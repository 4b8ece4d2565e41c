/*
 * Keeps the given EnumMap itself, not a copy; each Element.Type maps to at most one ElementView.
 */
package app.render;

import java.util.EnumMap;

import layout.Element;
import views.ElementView;

public final class ViewRegistry {
    public final EnumMap<Element.Type, ElementView> viewsByType;

    public ViewRegistry(EnumMap<Element.Type, ElementView> viewsByType) {
        this.viewsByType = viewsByType;
    }
}

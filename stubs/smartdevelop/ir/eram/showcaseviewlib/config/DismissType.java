// Stand-in for the showcase GuideView library's dismiss types (the library is not served).
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * The library also has outside and targetView, among other types.
 */
public enum DismissType {
    /** A tap anywhere on the guide dismisses it. */
    anywhere
}

// Stand-in for the showcase GuideView library's message placement (the library is not served).
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * The library also has center.
 */
public enum Gravity {
    /** The message goes below the target when it sits in the upper half, above it otherwise. */
    auto
}

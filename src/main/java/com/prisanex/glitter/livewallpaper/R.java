package com.prisanex.glitter.livewallpaper;

/**
 * Class containing resource IDs used by the package.
 */
public final class R {

    /**
     * Class containing animation resource IDs used by the package.
     */
    public static final class anim {
    }

    /**
     * Class containing color resource IDs used by the package.
     */
    public static final class color {
    }

    /**
     * Class containing drawable resource IDs used by the package.
     */
    public static final class drawable {
    }

    /**
     * Class containing id resource IDs used by the package.
     */
    public static final class id {
    }

    /**
     * Class containing layout resource IDs used by the package.
     */
    public static final class layout {
    }

    /**
     * Class containing menu resource IDs used by the package.
     */
    public static final class menu {
    }

    /**
     * Class containing mipmap resource IDs used by the package.
     */
    public static final class mipmap {
    }

    /**
     * Class containing raw resource IDs used by the package.
     */
    public static final class raw {
    }

    /**
     * Class containing string resource IDs used by the package.
     */
    public static final class string {
    }

    /**
     * Class containing style resource IDs used by the package.
     */
    public static final class style {
    }

    /**
     * Class containing xml resource IDs used by the package.
     */
    public static final class xml {
    }
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.prisanex.glitter.livewallpaper;

public class BR {
}

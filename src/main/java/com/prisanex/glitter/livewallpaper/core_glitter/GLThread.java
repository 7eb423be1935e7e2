/*
 * A Thread subclass whose run names the thread after its own id, so id 12 gives "GLThread 12", and
 * then constructs an EglHelper with a null argument.
 */
package com.prisanex.glitter.livewallpaper.core_glitter;

import com.prisanex.glitter.livewallpaper.glitter_egl.EglHelper;

public class GLThread extends Thread {
    public class GLThreadManager {
    }

    @Override
    public final void run() {
        setName("GLThread " + getId());
        try {
            // Never runs; lets the InterruptedException handler below compile.
            if (false) {
                throw (InterruptedException) null;
            }
            new EglHelper(null);
            throw null;
        } catch (InterruptedException unused) {
            throw null;
        } catch (Throwable e) {
            throw null;
        }
    }
}

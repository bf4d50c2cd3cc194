/*
 * Stand-in for Cocos2d-x's Cocos2dxHelper, the game engine's Java helper, which is not served here.
 * Only the member that the project calls. There is no GL thread: the task runs when it is handed
 * over.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    public static void runOnGLThread(final Runnable runnable) {
        runnable.run();
    }
}

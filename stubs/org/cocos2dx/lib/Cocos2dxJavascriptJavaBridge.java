// Stand-in for the cocos engine's script bridge (the engine is not rebuilt here): evalString runs
// a line of the game's script; this stand-in records each line in the order it was sent.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = Collections.synchronizedList(new ArrayList<>());

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static int evalString(String script) {
        evaluated.add(script);
        return 1;
    }
}

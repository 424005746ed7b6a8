// Stand-in for Unity's UnityPlayer (the engine is not part of this project): each message meant for
// the game's C# is logged under the tag "Unity" as "receiver.method: text".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String receiver, String method, String text) {
        Log.i("Unity", receiver + "." + method + ": " + text);
    }
}

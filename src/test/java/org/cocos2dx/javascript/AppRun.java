/*
 * Replays a file of messages through NativeManager and prints, for each, the scripts JS received
 * in answer, or "nothing".
 */
package org.cocos2dx.javascript;

import com.velbetia.sdk.component.NativeManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

/**
 * Example, left out of the plain test run: starts the app and plays the game's JS. Each line of
 * the file named by -Dmessages is "code payload" (the payload may be left out); it prints what JS
 * receives for each. mvn -q test -Dtest=AppRun -Dmessages=FILE
 */
public class AppRun extends AppHost {
    @Test
    public void run() throws Exception {
        // Flushes the start-up work first, so its scripts are not printed under the first message.
        idle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // The limit of 2 keeps spaces in the payload: "10000 a b" sends code 10000 with
            // payload "a b".
            String[] message = line.trim().split(" ", 2);
            int sent = js().size();
            NativeManager.onMessage(message[0], message.length > 1 ? message[1] : "");
            idle();
            List<String> scripts = js();
            System.out.println(">> " + line + "\n<< " + (scripts.size() > sent ? scripts.subList(sent, scripts.size()) : "nothing"));
        }
    }
}

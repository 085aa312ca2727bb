/*
 * Runs the app under Robolectric as an interactive session driven by text commands on standard
 * input. A JUnit runner launched from main executes the single test, which boots the Phone, prints
 * its first screen, and then reads one command per line, dispatching each to a Phone method or to
 * the backend. The loop ends on quit, at the end of input, or once no activity is left on top.
 */
package com.velderen.soft.vlearn.host;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

/**
 * The program's start (README): the app on Robolectric with the phone's part, driven by commands on standard input
 * until it ends. Commands: tap KEY | longtap KEY | hold KEY MS | type KEY TEXT | enter KEY | menu KEY | date YYYY-MM-DD |
 * notification KEY | start CLASS [NAME=VALUE ...] | expire | receive KIND TARGET SENDER TEXT | back | up | scroll KEY | idle | wait MS | screen |
 * shot FILE.png | quit. KEY is a view's id name or its shown text or an empty field's
 * hint (in quotes when it holds spaces), KEY#N the N-th such view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

    /**
     * Robolectric needs its test runner to set up the environment, so the session runs as a JUnit
     * test; each failure's trace is printed and the exit status is 0 only if the test passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(PhoneStart.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Phone phone = Phone.boot(System.out);
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Only the first whitespace run splits, so "type name Hello world" gives cmd "type"
            // and arg "name Hello world".
            String[] parts = line.split("\\s+", 2);
            String cmd = parts[0];
            String arg = parts.length > 1 ? parts[1] : "";
            // A RuntimeException from one command is printed and the session goes on with the next
            // line.
            try {
                switch (cmd) {
                    case "tap": phone.tap(unquote(arg)); break;
                    case "longtap": phone.longTap(unquote(arg)); break;
                    case "hold": {
                        // The duration is the last space-separated word, so a quoted key may hold
                        // spaces: for hold "Record button" 1500 the key is "Record button" and the
                        // duration is 1500 ms; with no space, substring(0, -1) throws and the
                        // command is reported.
                        int space = arg.lastIndexOf(' ');
                        phone.hold(unquote(arg.substring(0, space).trim()), Long.parseLong(arg.substring(space + 1)));
                        break;
                    }
                    case "type": {
                        // A quoted key runs to the next quote, so for type "User name" alice the
                        // key is "User name" and the text is alice; an unquoted key is the first
                        // word.
                        String key = arg.startsWith("\"") ? arg.substring(0, arg.indexOf('"', 1) + 1) : arg.split("\\s+", 2)[0];
                        phone.type(unquote(key), arg.substring(key.length()).trim());
                        break;
                    }
                    case "enter": phone.enter(unquote(arg)); break;
                    case "menu": phone.menu(unquote(arg)); break;
                    case "date": phone.pickDate(arg); break;
                    case "notification": phone.tapNotification(unquote(arg)); break;
                    case "start": phone.start(intent(arg)); break;
                    case "expire": BackendServer.expireSessions(); break;
                    case "receive": {
                        // KIND TARGET SENDER TEXT; fewer than four parts throws, and an unknown
                        // KIND fails in valueOf.
                        String[] r = arg.split("\\s+", 4);
                        // For a notice, TEXT is OPERATION then optional data, which defaults to
                        // "{}"; the kind notice is sent as a GROUP conversation.
                        String[] op = r[3].split("\\s+", 2);
                        phone.receive(Conversation.ConversationType.valueOf(r[0].equals("notice") ? "GROUP" : r[0].toUpperCase()), r[1], r[2],
                                r[0].equals("notice") ? new GroupNotificationMessage(op[0], op.length > 1 ? op[1] : "{}") : new TextMessage(unquote(r[3])));
                        break;
                    }
                    case "back": phone.back(); break;
                    case "up": phone.up(); break;
                    case "scroll": phone.scroll(unquote(arg)); break;
                    case "idle": phone.idle(); break;
                    case "wait": phone.waitFor(Long.parseLong(arg)); break;
                    case "screen": System.out.print(phone.screen()); break;
                    case "shot": phone.picture(arg); System.out.println("[phone] saved " + arg); break;
                    case "quit": return;
                    default: System.out.println("[phone] commands: tap longtap hold type enter menu start date notification expire receive back up scroll idle wait screen shot quit");
                }
            } catch (RuntimeException e) {
                System.out.println("[phone] " + e);
            }
            // Checked after each command, including a failed one, so backing out of the last
            // activity ends the session.
            if (phone.top() == null) {
                System.out.println("[phone] no activity left");
                return;
            }
        }
    }

    /** CLASS [NAME=VALUE ...]: the activity (".x.Y" within the app's package) with its extras: a quoted value a text, else ints and true/false as such. */
    private static Intent intent(String arg) {
        // Extras are split at whitespace, so a value can't contain spaces.
        String[] parts = arg.trim().split("\\s+");
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, parts[0].startsWith(".") ? app.getPackageName() + parts[0] : parts[0]);
        for (int i = 1; i < parts.length; i++) {
            // A part without '=' makes indexOf return -1 and substring throw.
            String name = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(name.length() + 1);
            if (value.startsWith("\"")) {
                intent.putExtra(name, unquote(value));
            } else if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(name, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(name, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        return intent;
    }

    /**
     * Strips one pair of enclosing quotes; the length check leaves a lone " unchanged instead of
     * cutting it to nothing.
     */
    private static String unquote(String s) {
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}

/*
 * The start command's host: starts the app from its launcher activity under Robolectric against
 * the server stand-in, lets its clock run and prints each screen it reaches. A script (the file in
 * -Dscript) then acts as the user, one command a line:
 *   wait S | tap ID-OR-TEXT | swipe ID | pull ID | type ID TEXT | back | restart | wechat CODE
 *   allow (the permission dialog) | pick RGB (the camera or album hands a picture of that hex colour)
 *   server down|up (the server stand-in answers 503 while down) | # comment
 * In TEXT, {sms:PHONE} stands for the last SMS code the server sent to PHONE (its log shows it).
 */
package stub.host;

import com.wm.mxm.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Device.echo = true;
        Device device = new Device();
        device.realTime = true;
        System.out.println("server stand-in: " + Device.server().baseUrl());
        device.launch(SplashActivity.class);
        show(device, 3000);
        String script = System.getProperty("script", "");
        if (script.isEmpty()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(script))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String[] words = sms(line).split(" ", 3);
                switch (words[0]) {
                    case "wait": show(device, (long) (Double.parseDouble(words[1]) * 1000)); continue;
                    case "tap": device.tap(line.substring(4)); break;
                    case "swipe": device.swipe(words[1]); break;
                    case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "pull": device.pull(words[1]); break;
                    case "server": Device.server().down = words[1].equals("down"); break;
                    case "back": device.back(); break;
                    case "restart":
                        while (device.current() != null) {
                            device.current().finish();
                            device.run(100);
                        }
                        device.launch(SplashActivity.class);
                        break;
                    case "wechat": device.wechat(words[1]); break;
                    case "allow": device.allow(); break;
                    case "pick": device.pickPicture(Integer.parseInt(words[1], 16)); break;
                    default: System.out.println("  ? unknown command");
                }
                show(device, 1500);
            }
        }
    }

    private static void show(Device device, long ms) {
        device.run(ms);
        System.out.println(device.screen());
    }

    private static String sms(String line) {
        Matcher m = Pattern.compile("\\{sms:(\\d+)}").matcher(line);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, String.valueOf(Device.server().smsCode(m.group(1))));
        }
        return m.appendTail(out).toString();
    }
}

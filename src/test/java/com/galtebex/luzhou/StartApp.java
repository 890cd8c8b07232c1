package com.galtebex.luzhou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -q test -Dtest=StartApp): opens the app from its launcher entry against
 * the stand-in backend as a person would (grants what it asks for, waits out the splash) and
 * prints every screen reached, saving its picture under target/screens/.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.galtebex.luzhou", SplashActivity.class.getName());
        Activity screen = open(SplashActivity.class, launcher);
        show(screen);
        grantRequested(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(screen);
        while (!(screen instanceof MainActivity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (screen.isFinishing()) {
                screen = follow(screen);
                idleUntil(() -> true);
                show(screen);
            }
        }
    }

    private static int count;

    private static void show(Activity screen) throws IOException {
        String name = (++count) + "-" + screen.getClass().getSimpleName();
        System.out.println("screen " + name + ": " + texts(screen)
                + " -> " + picture(screen, name).getPath());
    }
}

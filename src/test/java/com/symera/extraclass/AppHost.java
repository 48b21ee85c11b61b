package com.symera.extraclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SmsMessage;

import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the phone does for the app under Robolectric: points it at the stand-in server, sends the
 * sticky connectivity broadcast, delivers SMS, and runs the main looper until a result arrives.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts a fresh stand-in server and points the app at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer(0);
        pointAt(server.baseUrl());
        return server;
    }

    /** Points the app at a server on this machine that answers every request with HTTP 500. */
    public static HttpServer failingServer() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        http.start();
        pointAt("http://127.0.0.1:" + http.getAddress().getPort() + "/adminpanel/");
        return http;
    }

    private static void pointAt(String baseUrl) {
        Constant.baseurl1 = baseUrl;
        Constant.baseurl = baseUrl + "api.php?";
        Constant.imgurl = baseUrl + "images/";
    }

    /** The receivers registered for the connectivity broadcast. */
    public static long connectivityReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)).count();
    }

    private static final Set<BroadcastReceiver> reported = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * The device's sticky CONNECTIVITY_ACTION broadcast, which every screen waits for: like a
     * device, it reaches each receiver through the main looper once the receiver is registered
     * (Robolectric alone would deliver it inside registerReceiver, before the screen is built).
     */
    public static void online() {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean delivered = false;
            for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) && reported.add(w.broadcastReceiver)) {
                    w.broadcastReceiver.onReceive(w.context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                    delivered = true;
                }
            }
            if (!delivered) {
                return;
            }
        }
    }

    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** Starts a screen as the phone does and reports the network to it. */
    public static <T extends Activity> T launch(Class<T> screen) {
        return start(screen, null);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.put(controller.get(), controller);
        online();
        return controller.get();
    }

    /** Starts the screen that the given activity opened last. */
    public static Activity follow(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = nextStarted(from)) != null);
        if (from.isFinishing() && screens.containsKey(from)) {
            screens.remove(from).pause().stop().destroy();
        }
        return start(activityClass(next[0]), next[0]);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs a seeded user in the way the login screen leaves SavePref. */
    public static void loggedIn(String userId, String name, String classId, String className, String stdTag) {
        SavePref savePref = new SavePref(app());
        savePref.setUserId(userId);
        savePref.setUserName(name);
        savePref.setClasses(classId);
        savePref.setClassesName(className);
        savePref.setStdTag(stdTag);
        savePref.setPaymentverfy("0");
        savePref.setLoggedIn(true);
    }

    /** Runs the main looper (network replies are posted to it) until done, at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            online();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper until every network call has been answered and handled. */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiBaseUrl.getClient().callFactory()).dispatcher();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
    }

    /** The activity the app started last, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Delivers an SMS from the given sender to the app's SMS receiver, as the phone would. */
    public static void sms(String sender, String body) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{deliverPdu(sender, body)});
        intent.putExtra("format", "3gpp");
        new SMSListener().onReceive(app(), intent);
    }

    /** A GSM SMS-DELIVER PDU with a 7-bit body (letters, digits and spaces only). */
    static byte[] deliverPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(sender.length());
        pdu.write(0x81);
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol id
        pdu.write(0x00); // 7-bit default alphabet
        pdu.write(new byte[]{0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00}, 0, 7); // timestamp
        pdu.write(body.length());
        int acc = 0;
        int bits = 0;
        for (char c : body.toCharArray()) {
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xff);
                acc >>>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(acc & 0xff);
        }
        return pdu.toByteArray();
    }
}

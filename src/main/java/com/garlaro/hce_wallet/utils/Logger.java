/*
 * Holds the data model for a diagnostic log dump: the process start time, the dump time, a list of
 * timestamped log lines and a snapshot of device and wallet state. Jackson JsonFormat annotations
 * make each Date serialise as a "dd-MM-yyyy HH:mm:ss.SSS" string. The static logging entry points
 * take exceptions, messages, intents and activities, and logActivity is synchronized on the class.
 * The single LogDump instance is created when the class is initialised.
 */
package com.garlaro.hce_wallet.utils;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.garlaro.hce_wallet.state.stored.model.Card;
import com.garlaro.hce_wallet.state.stored.model.ServerConfiguration;
import com.garlaro.hce_wallet.state.stored.model.WalletSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Logger {

    /**
     * Created during class initialisation, so its start time is taken the first time Logger is
     * used.
     */
    private static LogDump logDump = new LogDump();

    public static class LogDump {

        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd-MM-yyyy HH:mm:ss.SSS")
        public Date utcOfProcessStart = new Date(System.currentTimeMillis());

        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd-MM-yyyy HH:mm:ss.SSS")
        public Date utcOfLogDump;

        /**
         * LinkedList keeps entries in insertion order, so the dump reads chronologically if
         * entries are appended.
         */
        public LinkedList<LogEntry> logEntries = new LinkedList<LogEntry>();

        public DeviceInfo deviceInfo;
    }

    public static class DeviceInfo {

        public float screenDensityGroup;

        public float batteryLevel;

        public long deviceUptime;

        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd-MM-yyyy HH:mm:ss.SSS")
        public Date firstInstallTime;

        public boolean hasHCE;

        public HCEPluginDetails hcePlugin;

        public boolean hasNFC;

        public boolean hasForegroundPreference;

        public boolean isDefaultPaymentService;

        public boolean adbEnabled;

        public String abi;

        public String manufacturer;

        public String model;

        public String applicationVersionName;

        public int applicationVersionCode;

        public String applicationName;

        public String osVersion;

        public boolean hasInternet;

        public int googlePlayServices;

        public WalletSettings walletSettings;

        public ServerConfiguration serverConfig;

        public List<Card> cards;

        public List<String> removedHCECards;
    }

    public static class HCEPluginDetails {

        public String mpaId;

        public String uid;

        /**
         * Starts empty, not null, so it serialises as an empty array when nothing is added.
         */
        public List<String> cards = new ArrayList<>();
    }

    public static class LogEntry {

        public Date t;

        public String l;

        /**
         * Stores the epoch-millisecond timestamp as a Date in t and the message text in l;
         * package-private, so entries can be built only inside this package.
         */
        LogEntry(long timestamp, String message) {
            this.t = new Date(timestamp);
            this.l = message;
        }
    }

    public static void logException(Throwable throwable) {
    }

    public static void logMessage(String msg) {
    }

    public static void logIntent(Intent intent) {
    }

    public static synchronized void logActivity(Activity activity) {
    }
}

/*
 * Static setters that write the plugin and broadcast receiver straight into the package-visible
 * fields of a PushReceiverService instance, with no checks.
 */
package com.garlaro.hce_wallet.services;

import com.garlaro.hce_wallet.plugin.SeitcPlugin;
import com.garlaro.hce_wallet.receiver.NewCardReceiver;

public final class PushReceiverInjector {
  public static void setPlugin(PushReceiverService injectable, SeitcPlugin plugin) {
    injectable.plugin = plugin;
  }

  public static void setReceiver(PushReceiverService injectable, NewCardReceiver receiver) {
    injectable.receiver = receiver;
  }
}

// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	public static String translateAlternateColorCodes(char code, String text) {
		// The code char enters the regex unescaped, unlike Bukkit, which compares it literally.
		return Pattern.compile(code + "(?i)([0-9a-fk-or])").matcher(text).replaceAll(m -> "\u00A7" + m.group(1).toLowerCase());
	}
}

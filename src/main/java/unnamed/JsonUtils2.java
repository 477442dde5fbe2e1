/*
 * Small JSON helpers: a lookup that returns null for absent or null string values, and a one-pass
 * pretty printer. The printer does not parse or validate anything; it adds newlines and tab
 * indentation around brackets and commas that sit outside string literals.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        // A missing key and an explicit JSON null both return null, because both are checked
        // before getString is reached.
        if (!json.has(key) || json.isNull(key)) {
            return null;
        } else {
            return json.getString(key);
        }
    }

	private static void appendIndent(StringBuilder sb, int indent) {
    for (int i = 0; i < indent; i++) {
        sb.append('\t');
    }
	}

	/**
	 * Tracks nesting depth in indent and whether the scan is inside a string literal in quoted.
	 * For example {"a":[1,2]} becomes {, then tab "a":[, then two tabs 1, then two tabs 2, then
	 * tab ], then } on its own line. Null input, empty input or any exception all give an empty
	 * string.
	 */
	public static String prettyPrint(final String jsonString) {
    if (jsonString != null) {
        try {

            String jsonStr = jsonString;
            if ("".equals(jsonString)) {
                return "";
            }

            final StringBuilder sb = new StringBuilder();
            int indent = 0;
            boolean quoted = false;
            char lastChar = 0;
            for (int i = 0; i < jsonStr.length(); i++) {
                char c = jsonStr.charAt(i);
                switch (c) {
                case '{':
                case '[': {
                        sb.append(c);
                        if (!quoted) {
                            sb.append('\n');
                            appendIndent(sb, ++indent);
                        }
                        break;
                    }
                case ',': {
                        sb.append(c);
                        // 92 is the backslash code, so an escaped comma, or any comma inside
                        // quotes, gets no line break.
                        if (lastChar != 92 && !quoted) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    }
                // This empty case falls through, so a closing brace is handled exactly like a
                // closing bracket.
                case '}': {
                    }
                case ']': {
                        if (!quoted) {
                            sb.append('\n');
                            // The depth drops before indenting, so the closer lines up with the
                            // line that opened its block. An unbalanced closer can push indent
                            // below zero, and appendIndent then appends no tabs.
                            appendIndent(sb, --indent);
                        }
                        sb.append(c);
                        break;
                    }
                case '"': {
                        // A quote right after a backslash is part of the string and does not
                        // toggle quoted.
                        if (lastChar != 92) {
                            quoted = !quoted;
                        }
                        sb.append(c);
                        break;
                    }
                default: {
                        sb.append(c);
                        break;
                    }
                }
                // Remembered only so the next character can tell whether it was escaped.
                lastChar = c;
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
    return "";
	}
}

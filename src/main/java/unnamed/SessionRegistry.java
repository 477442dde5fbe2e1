/*
 * Keeps one Session per video id in a static map and forwards lifecycle commands to it. register
 * must run first for an id: it creates the Session, derives a numeric key from tokens of the id
 * and stores the Session. Every other method looks the id up and does nothing when the id is not
 * registered, except get, which then returns null. No method removes an entry, so release,
 * dispose, close and finish leave the Session in the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionRegistry {

    /**
     * Shared by every caller in the process for as long as the class stays loaded.
     */
    private static Map<String, Session> sessions = new HashMap<>();

    public static void register(String videoId) {
        Session session = new Session();
        // Splits the id on a decoded set of delimiter characters. The false flag keeps the
        // delimiters out of the returned tokens.
        StringTokenizer st = new StringTokenizer(videoId, StringDecoder.decode("EhQ="), false);
        // The key comes from the first token that carries the marker prefix; 0 if none or unparsable
        long sessionKey = 0L;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode("X1YN"))) {
                sessionKey = parseLong(token);
                break;
            }
        }
        session.setSessionKey(sessionKey);

        // Registering the same id again replaces the earlier Session with a fresh one.
        sessions.put(videoId, session);
    }

    private static long parseLong(String token) {
        try {
            // Strips every occurrence of the marker, then parses what is left. A token made of the
            // marker followed by 42 gives 42. A bare marker, or a non-numeric or too-large
            // remainder, makes parseLong throw, and the result is 0.
            return Long.parseLong(token.replace(StringDecoder.decode("X1YN"), ""));
        } catch (Exception e) {
            return 0L;
        }
    }

    public static void start(String videoId) {
        // A command for an unregistered id is ignored and does not fail.
        Session session = sessions.get(videoId);
        if (session != null) {
            session.start();
        }
    }

    public static void stop(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.stop();
        }
    }

    public static void pause(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.pause();
        }
    }

    public static void resume(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.resume();
        }
    }

    public static void seek(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.seek();
        }
    }

    public static void release(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.release();
        }
    }

    public static void reset(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.reset();
        }
    }

    public static void flush(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.flush();
        }
    }

    public static void prepare(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.prepare();
        }
    }

    public static void close(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.close();
        }
    }

    public static void dispose(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.dispose();
        }
    }

    /**
     * Returns the instance held in the map, so changes made through it show up in later forwarded
     * calls.
     */
    public static Session get(String videoId) {
        Session session = sessions.get(videoId);

        return session;
    }

    public static void mute(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.mute();
        }
    }

    public static void unmute(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.unmute();
        }
    }

    public static void finish(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.finish();
        }
    }

    public static void clear(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.clear();
        }
    }

    public static void skip(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.skip();
        }
    }

    public static void update(String videoId) {
        Session session = sessions.get(videoId);
        if (session != null) {
            session.update();
        }
    }
}

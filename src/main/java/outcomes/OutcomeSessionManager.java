/*
 * Tracks how the current session is attributed to push notifications: directly through an opened
 * notification, indirectly through notifications received within a time window, or not at all. The
 * session type and direct id are persisted in prefs and restored on construction, while indirect
 * ids are recomputed from stored received-notification records. sendPendingOutcomes,
 * refreshIndirectSession and onDirectNotificationOpened all go through updateSession, which
 * ignores unchanged sessions and otherwise persists the new state and reports a SessionInfo to the
 * listener.
 */
package outcomes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeSessionManager {

    public enum Session {

        DIRECT,
        INDIRECT,
        UNATTRIBUTED,
        DISABLED;

        /**
         * Matches case-insensitively, so "direct" gives DIRECT; null, empty or unknown names such
         * as "bogus" fall back to UNATTRIBUTED.
         */
        public static Session fromName(String name) {

            if (null == name || name.isEmpty())
                return UNATTRIBUTED;

            for (Session session : values()) {
                if (session.name().equalsIgnoreCase(name))
                    return session;
            }

            return UNATTRIBUTED;
        }

        public boolean isDirect() {
            return equals(DIRECT);
        }

        public boolean isIndirect() {
            return equals(INDIRECT);
        }

        public boolean isUnattributed() {
            return equals(UNATTRIBUTED);
        }
    }

    /**
     * Snapshot handed to the listener: the attribution type plus the notification ids behind it,
     * which stay null for UNATTRIBUTED and DISABLED.
     */
    public static class SessionInfo {
        public Session session;
        public JSONArray notificationIds;

        public SessionInfo(SessionInfoBuilder builder) {
            this.notificationIds = builder.notificationIds;
            this.session = builder.session;
        }

        public static class SessionInfoBuilder {

            public JSONArray notificationIds;
            public Session session;

            public SessionInfoBuilder() {

            }
        }
    }

    /*package*/ interface SessionListener {
    }

    /**
     * Receives session changes; updateSession casts it to SessionChangeHandler, so any listener
     * passed in must implement that type or the cast throws.
     */
    public SessionListener listener;
    public Session session;
    public String directId;
    /**
     * Ids of recent notifications for an INDIRECT session; they are not persisted and are rebuilt
     * from received-notification records.
     */
    public JSONArray indirectIds;

    public OutcomeSessionManager(SessionListener listener) {

        this.listener = listener;

        // grab the last session type from storage
        String prevSession = Prefs.getString(Prefs.FILE_NAME,
                "PREFS_OS_OUTCOMES_CURRENT_SESSION",
                Session.UNATTRIBUTED.toString());

        session = Session.fromName(prevSession);

        if (session.isIndirect()) {
            // Only the ids for the restored session type are loaded; the other field stays null.
            indirectIds = getRecentNotificationIds();
        } else if (session.isDirect()) {
            directId = Prefs.getString(Prefs.FILE_NAME,
                    "PREFS_OS_LAST_ATTRIBUTED_NOTIFICATION_OPEN",
                    (String)null);
        }

    }

    public void sendPendingOutcomes() {

        // A notification open takes precedence: the session becomes DIRECT with the id already
        // held, and no indirect check runs.
        if (PushSdk.entryState.isNotificationOpen()) {
            updateSession(Session.DIRECT, directId, null);
        } else if (session.isUnattributed()) {
            // do a final check for recently received notifications
            JSONArray dIds = getRecentNotificationIds();
            // Indirect attribution is applied only from UNATTRIBUTED, only when some notification
            // falls inside the window, and only if the entry state allows it.
            if (dIds.length() > 0 && PushSdk.entryState.allowsIndirect())
                updateSession(Session.INDIRECT, null, dIds);
        }
    }

    public JSONArray getRecentNotificationIds() {
        String lastNotifications = Prefs.getString(Prefs.FILE_NAME,
                "PREFS_OS_LAST_NOTIFICATIONS_RECEIVED",
                "[]");

        JSONArray lastNotificationsArray;
        try {
            lastNotificationsArray = new JSONArray(lastNotifications);
        } catch (JSONException e) {
            PushSdk.log(PushSdk.LogLevel.ERROR, "Generating last notifications received data:JSON Failed.", e);
            lastNotificationsArray = new JSONArray();
        }

        JSONArray jsonArray = new JSONArray();

        // The window is stored in minutes; the default 1440 becomes 1440 * 60 * 1000 = 86,400,000
        // ms, one day.
        final long timeCutOff = (Prefs.getInt(Prefs.FILE_NAME,
                "PREFS_OS_INDIRECT_ATTRIBUTION_WINDOW",
                1440) * 60 * 1000L);

        final long curTime = System.currentTimeMillis();

        for (int i = 0; i < lastNotificationsArray.length(); i++) {
            try {
                JSONObject notif = lastNotificationsArray.getJSONObject(i);
                // A notification received exactly at the cutoff still counts; an entry missing
                // time or notification_id is logged and skipped without stopping the loop.
                if ((curTime - notif.getLong("time")) <= timeCutOff) {
                    jsonArray.put(notif.getString("notification_id"));
                }
            } catch(JSONException e) {
                PushSdk.log(PushSdk.LogLevel.ERROR, "From getting notification from array:JSON Failed.", e);
            }
        }

        return jsonArray;
    }

    /**
     * Each session kind is reported only if its own enabled flag in prefs is set, and all of these
     * flags default to false; otherwise the result falls through to DISABLED, as for an INDIRECT
     * session whose flag was never stored.
     */
    public SessionInfo buildSessionInfo() {
        if (session.isDirect()) {

            boolean directEnabled = Prefs.getBool(Prefs.FILE_NAME,
                    "PREFS_OS_DIRECT_ENABLED",
                    false);

            if (directEnabled) {
                SessionInfo.SessionInfoBuilder builder = new SessionInfo.SessionInfoBuilder();
                builder.notificationIds = new JSONArray().put(directId);
                builder.session = Session.DIRECT;
                return new SessionInfo(builder);
            }
        } else if (session.isIndirect()) {

            boolean indirectEnabled = Prefs.getBool(Prefs.FILE_NAME,
                    "PREFS_OS_INDIRECT_ENABLED",
                    false);

            if (indirectEnabled) {
                SessionInfo.SessionInfoBuilder builder = new SessionInfo.SessionInfoBuilder();
                builder.notificationIds = indirectIds;
                builder.session = Session.INDIRECT;
                return new SessionInfo(builder);
            }
        } else {

            boolean unattributedEnabled = Prefs.getBool(Prefs.FILE_NAME,
                    "PREFS_OS_UNATTRIBUTED_ENABLED",
                    false);

            if (unattributedEnabled) {
                SessionInfo.SessionInfoBuilder builder = new SessionInfo.SessionInfoBuilder();
                builder.session = Session.UNATTRIBUTED;
                return new SessionInfo(builder);
            }
        }

        // disabled branch
        SessionInfo.SessionInfoBuilder builder = new SessionInfo.SessionInfoBuilder();
        builder.session = Session.DISABLED;
        return new SessionInfo(builder);
    }

    public void refreshIndirectSession() {
        // Does nothing when entryState reports a notification open, leaving that attribution in
        // place.
        if (PushSdk.entryState.isNotificationOpen())
            return;

        JSONArray indirectIds = getRecentNotificationIds();
        // With recent notifications the session becomes INDIRECT with their ids; with none it
        // drops to UNATTRIBUTED.
        if (indirectIds.length() > 0) {
            updateSession(Session.INDIRECT, null, indirectIds);
        } else {
            updateSession(Session.UNATTRIBUTED, null, null);
        }
    }

    public final void updateSession(Session currentSession, String directId, JSONArray indirectIds) {
        // check to see if session has changed
        boolean changed = true;
        // The same type counts as unchanged; for DIRECT the ids must also match, unless no id is
        // stored yet.
        if (currentSession.equals(session)
                && (!session.isDirect() || this.directId == null || this.directId.equals(directId))) {
            if (session.isIndirect() && this.indirectIds != null && this.indirectIds.length() > 0) {
                // the indirect session is unchanged only when both hold the same notification ids
                boolean sameIds = false;
                // Same length, and every stored id found in the new array in any order: stored
                // ["a","b"] matches ["b","a"] but not ["a","c"], and a null new array never
                // matches.
                if (indirectIds != null && this.indirectIds.length() == indirectIds.length()) {
                    try {
                        sameIds = true;
                        outer:
                        for (int i = 0; i < this.indirectIds.length(); i++) {
                            for (int j = 0; j < indirectIds.length(); j++) {
                                if (this.indirectIds.get(i).equals(indirectIds.get(j))) {
                                    continue outer;
                                }
                            }
                            sameIds = false;
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A failed read from either array counts as a change.
                        sameIds = false;
                    }
                }
                if (sameIds)
                    changed = false;
            } else {
                // Any other same-type case, including INDIRECT with no stored ids, counts as
                // unchanged.
                changed = false;
            }
        }
        if (!changed)
            return;
        PushSdk.log(PushSdk.LogLevel.DEBUG, "OSSession changed" + '\n' +
                "from:" + '\n' +
                "session: " + session + ", directNotificationId: " + this.directId + ", indirectNotificationIds: " + this.indirectIds+ '\n' +
                "to:" + '\n' +
                "session: " + currentSession + ", directNotificationId: " + directId + ", indirectNotificationIds: " + indirectIds, null);

        // Only the type and direct id are persisted. The listener then gets buildSessionInfo()
        // before the fields are reassigned, so that info describes the session held before this
        // update.
        Prefs.save(Prefs.FILE_NAME,
                "PREFS_OS_OUTCOMES_CURRENT_SESSION",
                (Object) currentSession.toString());

        //save directId
        Prefs.save(Prefs.FILE_NAME,
                "PREFS_OS_LAST_ATTRIBUTED_NOTIFICATION_OPEN",
                (Object) directId);

        ((SessionChangeHandler) listener).onSessionChanged(buildSessionInfo());

        // update the session
        this.session = currentSession;
        this.directId = directId;
        this.indirectIds = indirectIds;
    }

    public void onDirectNotificationOpened(String notificationId) {
        // An opened notification always requests a DIRECT update with its id, which updateSession
        // still ignores if nothing changed.
        updateSession(Session.DIRECT, notificationId, null);
    }
}

package outcomes;

/** The listener that OutcomeSessionManager tells of each session change. */
public interface SessionChangeHandler extends OutcomeSessionManager.SessionListener {
    void onSessionChanged(OutcomeSessionManager.SessionInfo sessionInfo);
}

/*
 * Value holding a connection's pending and active sessions, its state and two flags for restarting
 * and stopping. copy builds a changed instance by taking each field either from an existing
 * snapshot or from the matching argument, as one bit of a mask decides. equals, hashCode and
 * toString cover all five fields, so two snapshots built from the same values compare equal and
 * hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionSnapshot {
  public final SessionHandle pendingSession;
  public final SessionHandle activeSession;
  public final ConnectionState connectionState;
  public final boolean restarting;
  public final boolean stopping;

  public ConnectionSnapshot(SessionHandle pendingSession,
                            SessionHandle activeSession,
                            ConnectionState connectionState,
                            boolean restarting,
                            boolean stopping) {
    this.pendingSession = pendingSession;
    this.activeSession = activeSession;
    this.connectionState = connectionState;
    this.restarting = restarting;
    this.stopping = stopping;
  }

  // Each bit of mask keeps the snapshot's own value for the matching argument.
  public static ConnectionSnapshot copy(ConnectionSnapshot snapshot,
                                        SessionHandle pendingSession,
                                        SessionHandle activeSession,
                                        ConnectionState connectionState,
                                        boolean restarting,
                                        boolean stopping,
                                        int mask) {
    // Example: mask 5 (bits 1 and 4) keeps the snapshot's pendingSession and connectionState and
    // takes activeSession, restarting and stopping from the arguments; mask 0 takes every
    // argument, and mask 0x1F returns an equal copy.
    SessionHandle newPending = (mask & 1) != 0 ? snapshot.pendingSession : pendingSession;
    SessionHandle newActive = (mask & 2) != 0 ? snapshot.activeSession : activeSession;
    ConnectionState newState = (mask & 4) != 0 ? snapshot.connectionState : connectionState;
    boolean newRestarting = (mask & 8) != 0 ? snapshot.restarting : restarting;
    boolean newStopping = (mask & 0x10) != 0 ? snapshot.stopping : stopping;
    return new ConnectionSnapshot(newPending, newActive, newState, newRestarting, newStopping);
  }

  /**
   * Equality needs all five fields to match, in the order pending session, active session, state,
   * restarting, stopping; the first mismatch returns false.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ConnectionSnapshot)) {
        return false;
      }

      ConnectionSnapshot snapshot = (ConnectionSnapshot)other;
      // Sessions may be null and are compared through Intrinsics.areEqual; connectionState is compared by
      // identity.
      if (!Intrinsics.areEqual(this.pendingSession, snapshot.pendingSession)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.activeSession, snapshot.activeSession)) {
        return false;
      }

      if (this.connectionState != snapshot.connectionState) {
        return false;
      }

      if (this.restarting != snapshot.restarting) {
        return false;
      }

      if (this.stopping != snapshot.stopping) {
        return false;
      }
    }

    return true;
  }

  /**
   * Null sessions hash as 0, so a snapshot without sessions still gets a stable hash that agrees
   * with equals.
   */
  @Override
  public int hashCode() {
    int pendingHash;
    if (this.pendingSession == null) {
      pendingHash = 0;
    } else {
      pendingHash = this.pendingSession.hashCode();
    }

    pendingHash *= 31;
    int activeHash;
    if (this.activeSession == null) {
      activeHash = 0;
    } else {
      activeHash = this.activeSession.hashCode();
    }

    // Each field is folded in with the usual multiply-by-31 pattern, with the restarting flag
    // combined through MessageFormatter.combine and the stopping flag's hash added last.
    return Boolean.hashCode(this.stopping) + MessageFormatter.combine((this.connectionState.hashCode() + (pendingHash + activeHash) * 31) * 31, 31, this.restarting);
  }

  @Override
  public String toString() {
    return "Snapshot(pendingSession=" + this.pendingSession + ", activeSession=" + this.activeSession + ", connectionState=" + this.connectionState + ", restarting=" + this.restarting + ", stopping=" + this.stopping + ')';
  }
}

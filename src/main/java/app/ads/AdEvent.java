package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event posted when a full-screen ad finishes: type 0 is an interstitial, type 1 a rewarded ad.
 * For rewarded ads status 1 means the reward was earned and 0 that the ad was dismissed.
 */
public final class AdEvent {

    public final int type;
    public final int status;
    public final String tag;

    public AdEvent(int type, int status, String tag) {
        // tag must not be null. type and status should take the values listed above, though no
        // range is enforced.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.type = type;
        this.status = status;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        // Events are equal when type, status and tag all match.
        if (this != other) {
            if (other instanceof AdEvent) {
                AdEvent that = (AdEvent) other;
                if (type == that.type
                        && status == that.status
                        && Intrinsics.areEqual(tag, that.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: type 1 and status 1 give (1*31+1)*31 = 992, plus the tag hash.
        int result = (type * 31) + status;
        String str = tag;
        return (result * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdModelBus(type=").append(type);
        sb.append(", status=").append(status);
        sb.append(", tag=").append(tag);
        sb.append(")");
        return sb.toString();
    }
}

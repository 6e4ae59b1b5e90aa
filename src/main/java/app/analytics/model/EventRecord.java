/*
 * Immutable holder for one analytics record. The constructor copies its twelve arguments, in
 * order, into public final fields of the same names, with no checks, so null strings and any long
 * or int value pass through unchanged. Three fields hold the MessageType, OsType and EventType
 * enums, whose getNumber gives each one's numeric code.
 */
package app.analytics.model;

public final class EventRecord {
    public final long timestamp;
    public final String eventName;
    public final String eventValue;
    public final MessageType messageType;
    public final OsType osType;
    public final String appVersion;
    public final String deviceModel;
    public final int sessionCount;
    public final String countryCode;
    public final EventType eventKind;
    public final String sourceName;
    public final String extraPayload;

    /**
     * Arguments are positional: several adjacent String parameters, such as appVersion and
     * deviceModel, can be swapped without any compile error.
     */
    public EventRecord(
            long timestamp,
            String eventName,
            String eventValue,
            MessageType messageType,
            OsType osType,
            String appVersion,
            String deviceModel,
            int sessionCount,
            String countryCode,
            EventType eventKind,
            String sourceName,
            String extraPayload
    ) {
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.eventValue = eventValue;
        this.messageType = messageType;
        this.osType = osType;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.sessionCount = sessionCount;
        this.countryCode = countryCode;
        this.eventKind = eventKind;
        this.sourceName = sourceName;
        this.extraPayload = extraPayload;
    }
}

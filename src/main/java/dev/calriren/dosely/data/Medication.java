package dev.calriren.dosely.data;

/** One row of the medication table. */
public final class Medication {
    public long id;
    public String name;
    public String doseText;
    public int intervalMinutes;
    public int startTimeMinutes;
    public String scheduleType;
    public Integer durationDays;
    public long startDateEpochDay;
    public boolean blockWindowEnabled;
    public Integer blockStartMinutes;
    public Integer blockEndMinutes;
    public String blockedDoseBehavior;
    public int snoozeMinutes;
    public boolean enabled;
    public long createdAt;
}

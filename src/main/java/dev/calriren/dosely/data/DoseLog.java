package dev.calriren.dosely.data;

/** One row of the dose_log table: what became of a medication's scheduled dose. */
public final class DoseLog {
    public long id;
    public long medicationId;
    public long scheduledTime;
    public String status;
    public Long actualTime;
}

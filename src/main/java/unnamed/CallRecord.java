/*
 * Mutable row object that AppData.loadData fills through setters and CallListAdapter reads, one
 * per call-log entry.
 */
package unnamed;

/**
 * One call-log entry: date as "dd-MMM-yyyy", type "Incoming", "outgoing" or "missedcall".
 */
public class CallRecord {
    private String id, number, name, duration, date, type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getType() { return type; }
    /**
     * Named setCallType but backs getType; AppData maps provider types 1 and 2 and turns every
     * other value into missedcall.
     */
    public void setCallType(String type) { this.type = type; }
}

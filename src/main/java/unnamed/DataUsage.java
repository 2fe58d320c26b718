/*
 * Read-only record of one UsageLoader row; every field is final and set only by the constructor.
 */
package unnamed;

/**
 * Bytes one app sent and received on one day ("dd-MMM-yyyy").
 */
public class DataUsage {
    /**
     * id is the table's AUTOINCREMENT key; uid and date form the row's unique pair; send and
     * receive are byte counts already narrowed to int.
     */
    private final int id, uid, send, receive;
    private final String name, date;

    public DataUsage(int id, String name, int uid, int send, int receive, String date) {
        this.id = id;
        this.name = name;
        this.uid = uid;
        this.send = send;
        this.receive = receive;
        this.date = date;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getUid() { return uid; }
    public int getSend() { return send; }
    public int getReceive() { return receive; }
    public String getDate() { return date; }
}

package unnamed;

/**
 * One SMS: date as "dd-MMM-yyyy", type "INBOX", "SENT" or "DRAFT".
 */
public class Message {
    private final String address, body, date, type;

    public Message(String address, String body, String date, String type) {
        this.address = address;
        this.body = body;
        this.date = date;
        this.type = type;
    }

    public String getAddress() { return address; }
    public String getBody() { return body; }
    public String getDate() { return date; }
    public String getType() { return type; }
}

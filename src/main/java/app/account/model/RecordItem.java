/*
 * Mutable holder for one record: code, title, description, a start and end time, and a status,
 * each read and written through plain getters and setters with no checks.
 */
package app.account.model;

public class RecordItem {
    private String code;
    private String description;
    private String title;
    /**
     * Both times default to 0 when never set.
     */
    private long startTime;
    private long endTime;
    /**
     * Boxed, so it stays null until set; unboxing it to int before a null check throws
     * NullPointerException.
     */
    private Integer status;

    public long getEndTime() {

        return endTime;
    }


    public long getStartTime() {
        return startTime;
    }


    public Integer getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {

        return title;
    }


    public String getDescription() {
        return description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

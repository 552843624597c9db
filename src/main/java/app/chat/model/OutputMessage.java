/*
 * A plain mutable holder with one getter and setter per field and no checks; every value except
 * attachments starts as null.
 */
package app.chat.model;

import app.task.EventTask;
import java.util.ArrayList;
import java.util.List;

/**
 * A message the client sends to a task, or the first message of a new task. Built empty and
 * filled through setters; MessageToAddMapper turns it into the request body.
 */
public class OutputMessage {

    private String text;
    /**
     * Starts as an empty list so callers can add attachments without a null check, but
     * setAttachments can still replace it with null.
     */
    private List<AttachmentToAdd> attachments = new ArrayList<>();
    /**
     * Unlike attachments, this stays null until it is set.
     */
    private List<String> serviceRequests;
    private String questionId;
    private EventTask eventTask;
    private String fromTaskId;
    private String relatedGroupName;
    /**
     * A Boolean object, so null stands apart from true and false.
     */
    private Boolean visibleForClient;

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<AttachmentToAdd> getAttachments() { return attachments; }

    /**
     * Stores the given list itself, so later changes to that list show through getAttachments.
     */
    public void setAttachments(List<AttachmentToAdd> attachments) { this.attachments = attachments; }

    public List<String> getServiceRequests() { return serviceRequests; }

    public void setServiceRequests(List<String> serviceRequests) { this.serviceRequests = serviceRequests; }

    public String getQuestionId() { return questionId; }

    public void setQuestionId(String questionId) { this.questionId = questionId; }

    public EventTask getEventTask() { return eventTask; }

    public void setEventTask(EventTask eventTask) { this.eventTask = eventTask; }

    public String getFromTaskId() { return fromTaskId; }

    public void setFromTaskId(String fromTaskId) { this.fromTaskId = fromTaskId; }

    public String getRelatedGroupName() { return relatedGroupName; }

    public void setRelatedGroupName(String relatedGroupName) { this.relatedGroupName = relatedGroupName; }

    public Boolean getVisibleForClient() { return visibleForClient; }

    public void setVisibleForClient(Boolean visibleForClient) { this.visibleForClient = visibleForClient; }
}

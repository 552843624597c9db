/*
 * Holds the optional task id that ApiError reads from an error body's info object.
 */
package ru.welrera.core.network.error;

import androidx.annotation.Nullable;

public class ErrorInfo {

    @Nullable
    private String taskId;

    @Nullable
    public String getTaskId() { return taskId; }

    public void setTaskId(@Nullable String taskId) {
        this.taskId = taskId;
    }
}

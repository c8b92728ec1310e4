package com.app.dream11.model;

/**
 * An app error as the screens show it: thrown through Rx streams and carried by error views. The
 * detail (code, HTTP code, texts) sits in {@link #getError()}.
 */
public class ErrorModel extends Exception {

    private final Error error = new Error();

    public ErrorModel() {
        super();
    }

    public ErrorModel(String message) {
        super(message);
        error.setMessage(message);
        error.setMsgText(message);
    }

    /** An error with a code and a text but no title. */
    public ErrorModel(String code, String message) {
        this(code, null, message);
    }

    /** An error the screen builds itself: its code, title and text. */
    public ErrorModel(String code, String title, String message) {
        super(message);
        error.setCode(code);
        error.setMsgTitle(title);
        error.setMessage(message);
        error.setMsgText(message);
    }

    public ErrorModel(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        if (cause != null) {
            error.setMessage(cause.getMessage());
        }
    }

    public Error getError() {
        return error;
    }

    @Override
    public String getMessage() {
        return error.getMessage() != null ? error.getMessage() : super.getMessage();
    }

    /** The error's detail. */
    public static class Error {
        private String code;
        private int httpCode;
        private String message;
        private String msgText;
        private String msgTitle;
        private String msgCode;
        private String apiEndPoint;
        private Throwable innerException;

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        /** The endpoint whose call failed (its path is logged for server errors). */
        public String getApiEndPoint() {
            return apiEndPoint;
        }

        public void setApiEndPoint(String apiEndPoint) {
            this.apiEndPoint = apiEndPoint;
        }

        /** The failure this error was made from. */
        public void setInnerException(Throwable innerException) {
            this.innerException = innerException;
        }
    }
}

/*
 * Holds a check status string and a list of per-field details, each naming a field with a failure
 * code and failure text.
 */
package com.talvenia.selravio.data.models.customer;

import java.util.List;

public class SchufaCheck {

    /**
     * Free text; nothing here limits it to a fixed set of values.
     */
    private String status;
    private List<SchufaDetails> details;

    public List<SchufaDetails> getDetails() {
        return details;
    }

    public String getStatus() {
        return status;
    }

    public void setDetails(List<SchufaDetails> details) {
        this.details = details;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * As a non-static inner class, each SchufaDetails is tied to an enclosing SchufaCheck, so code
     * creating one needs an outer instance, as in check.new SchufaDetails().
     */
    public class SchufaDetails {
        private String field_name;
        private String failure_code;
        private String failure_text;

        public String getFailure_code() {
            return failure_code;
        }

        public String getFailure_text() {
            return failure_text;
        }

        public String getField_name() {
            return field_name;
        }

        public void setFailure_code(String failure_code) {
            this.failure_code = failure_code;
        }

        public void setFailure_text(String failure_text) {
            this.failure_text = failure_text;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }
    }
}

/*
 * Mutable holder describing an error outcome: the action to take, an optional payload, the
 * endpoint, a status code and whether a policy handled it. Every field is set through its setter.
 * isHandledByPolicy is read only by toString.
 */
package o;

import com.app.dream11.core.ErrorActionEnum;

public class ErrorFeatureResponse {
   private ErrorActionEnum action;
   private Object data;
   private String endpoint;
   private int statusCode;
   /**
    * Stays false until setHandledByPolicy is called.
    */
   private boolean isHandledByPolicy = false;

   public ErrorActionEnum getAction() {
      return this.action;
   }

   public void setAction(ErrorActionEnum action) {
      this.action = action;
   }

   public Object getData() {
      return this.data;
   }

   public void setData(Object data) {
      this.data = data;
   }

   public String getEndpoint() {
      return this.endpoint;
   }

   public void setEndpoint(String endpoint) {
      this.endpoint = endpoint;
   }

   public int getStatusCode() {
      return this.statusCode;
   }

   public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   public void setHandledByPolicy(boolean handledByPolicy) {
      this.isHandledByPolicy = handledByPolicy;
   }

   @Override
   public String toString() {
      // Builds a single line with the endpoint in single quotes; a null action, endpoint or data
      // prints as null, and data uses its own toString.
      StringBuilder builder = (new StringBuilder("ErrorFeatureResponse{action=")).append(this.action).append(", endpoint='").append(this.endpoint).append('\'').append(", statusCode=").append(this.statusCode);
      builder.append(", isHandledByPolicy=").append(this.isHandledByPolicy).append(", data=").append(this.data).append('}');
      return builder.toString();
   }
}

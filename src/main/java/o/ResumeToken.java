package o;

public final class ResumeToken {
   /**
    * One shared constant built from the literal name "RESUME_TOKEN".
    */
   public static final isFile RESUME_TOKEN = new isFile("RESUME_TOKEN");
}

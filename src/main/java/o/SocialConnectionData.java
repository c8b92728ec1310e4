package o;

/**
 * The social-connection value o.MenuAdapter carries and hands back; nothing reads a member of it.
 */
public class SocialConnectionData {
}

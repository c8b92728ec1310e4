/*
 * Package-private concrete FacadePartBase with only a public no-argument constructor.
 */
package common;

class FacadePart extends FacadePartBase
{
    public FacadePart() {
    }
}

package o;

/**
 * Holds no state: the constructor arguments are dropped and valueOf ignores its input.
 */
public final class RatingBarCallback implements AppCompatRatingBar.values_2 {

    public RatingBarCallback(RatingIcons.Icon icon, int type,int id){

    }


    @Override
    public final void valueOf(Object partialResults) {

    }



}

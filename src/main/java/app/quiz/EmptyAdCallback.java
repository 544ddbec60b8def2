package app.quiz;

/** Ad listener whose callbacks do nothing. */
public final class EmptyAdCallback extends c1.b_2 {
    /**
     * action is stored, but no override reads it, so no value of action changes behaviour.
     */
    public final int action;

    public EmptyAdCallback(int action) {
        super();
        this.action = action;
    }

    private final void skipClick() {}

    private final void skipClose() {}

    private final void skipFailure(c1.i_2 error) {}

    private final void skipShowFailure(c1.i_2 error) {}

    private final void skipImpression() {}

    private final void skipLoad() {}

    private final void skipOpen() {}

    @Override
    public void a() {
    }

    @Override
    public final void b(c1.i_2 error) {
    }

    @Override
    public final void h() {
    }

    @Override
    public void j() {
    }

    @Override
    public void o() {
    }

}

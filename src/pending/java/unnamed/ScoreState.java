package unnamed;

import devlight.io.library.ArcProgressStackView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the security score card shows: the score (-1 before the first one) and its colour, kept as
 * the arc's one progress model.
 */
public final class ScoreState {
    public int score = -1;
    public int color;
    public final ArcProgressStackView.Model model = new ArcProgressStackView.Model("", 0f, 0, 0);

    /** Records a new score; the arc shows it with the state's colour. */
    public void update(int score) {
        this.score = score;
        model.setProgress(score);
        model.setColor(color);
    }

    public List<ArcProgressStackView.Model> models() {
        List<ArcProgressStackView.Model> models = new ArrayList<>();
        models.add(model);
        return models;
    }
}

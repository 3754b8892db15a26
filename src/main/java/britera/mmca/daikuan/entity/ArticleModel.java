package britera.mmca.daikuan.entity;

import java.io.Serializable;

/**
 * An article handed to ArticleDetailActivity as the "model" extra.
 */
public class ArticleModel implements Serializable {
    public String url;
}

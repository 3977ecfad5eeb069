package net.elronia.mentorme.data.model.api;

/**
 * A reaction (like) on an article. The reaction call answers with it, and its article.data.stat
 * carries the article's new counters.
 */
public class ReactionModel {
    public int articleId;
    /**
     * The updated counters after a reaction are at article.data.stat.data.
     */
    public Article article;
    public Author author;

    public static class Article {
        public ArticleModel data;
    }

    public static class Author {
        public UserModel data;
    }
}

package net.elronia.mentorme.data.model.api;

/**
 * A group chat, with its picture (info.data.avatar) and its latest message.
 */
public class ChatModel {
    public int id;
    public String title;
    public Info info;
    public LatestMessage latestMessage;

    /**
     * The wrapper levels mirror the JSON nesting {"info": {"data": {"avatar": ...}}}. Flattening
     * them would leave the fields unset after parsing.
     */
    public static class Info {
        public InfoData data;
    }

    public static class InfoData {
        public Avatar avatar;
    }

    public static class Avatar {
        public String fullPath;
    }

    public static class LatestMessage {
        /**
         * A full ChatThreadModel, so the preview follows the same type rules as the thread.
         */
        public ChatThreadModel data;
    }
}

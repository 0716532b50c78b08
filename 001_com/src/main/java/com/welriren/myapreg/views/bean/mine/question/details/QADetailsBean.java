/*
 * Pairs a question with its answer, both in the same message-board shape of author name, avatar,
 * text and creation time. Either side stays null if the reply leaves it out, so a view should
 * check answer before reading it.
 */
package com.welriren.myapreg.views.bean.mine.question.details;

/** 问答详情: 提问与回答 */
public class QADetailsBean {
    private MsgBoardBean ask;
    private MsgBoardBean answer;

    public MsgBoardBean getAsk() {
        return ask;
    }

    public MsgBoardBean getAnswer() {
        return answer;
    }

    public static class MsgBoardBean {
        private String mbUserName;
        private String headSculpture;
        private String mbContent;
        private String createTime;

        public String getMbUserName() {
            return mbUserName;
        }

        public String getHeadSculpture() {
            return headSculpture;
        }

        public String getMbContent() {
            return mbContent;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

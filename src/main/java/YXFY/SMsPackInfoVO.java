/*
 * Holds what getSMSPackInfo produces for one payment request: the fee SMS destination, text,
 * prompt, unit price and message count, plus the free SMS destination and text. The free fields
 * stay null unless the fee destination was exact. The setters are package-private, so only YXFY
 * code fills the object, and callers read it through the public getters.
 */
package YXFY;

/**
 * 在线支付短信配置文件（SMSPack）的数据存储对象
 */
public class SMsPackInfoVO {
    private String freeSMSNum;
    private String freeSMSContent;
    private String feeSMSNum;
    private String feeSMSContent;
    private String feeSMSTitle;
    /**
     * The requested amount divided by the unit price, i.e. how many fee messages to send.
     */
    private int feeSMSCnt;
    private int feeSMSUnitPrice;

    void setFreeSMSNum(String freeSMSNum) {
        this.freeSMSNum = freeSMSNum;
    }

    public String getFreeSMSNum() {
        return freeSMSNum;
    }

    void setFreeSMSContent(String freeSMSContent) {
        this.freeSMSContent = freeSMSContent;
    }

    public String getFreeSMSContent() {
        return freeSMSContent;
    }

    void setFeeSMSNum(String feeSMSNum) {
        this.feeSMSNum = feeSMSNum;
    }

    public String getFeeSMSNum() {
        return feeSMSNum;
    }

    void setFeeSMSContent(String feeSMSContent) {
        this.feeSMSContent = feeSMSContent;
    }

    public String getFeeSMSContent() {
        return feeSMSContent;
    }

    void setFeeSMSTitle(String feeSMSTitle) {
        this.feeSMSTitle = feeSMSTitle;
    }

    public String getFeeSMSTitle() {
        return feeSMSTitle;
    }

    void setFeeSMSCnt(int feeSMSCnt) {
        this.feeSMSCnt = feeSMSCnt;
    }

    public int getFeeSMSCnt() {
        return feeSMSCnt;
    }

    void setFeeSMSUnitPrice(int feeSMSUnitPrice) {
        this.feeSMSUnitPrice = feeSMSUnitPrice;
    }

    public int getFeeSMSUnitPrice() {
        return feeSMSUnitPrice;
    }

}

/*
 * Models a team totals response: a code and a success flag around a body. The body holds one
 * combined TeamContract total and a list of per-team TeamCount rows. Only TeamCount is Parcelable,
 * so single rows can be passed between Android components, while the envelope, body and
 * TeamContract are plain holders. The Javadoc blocks give sample values for the nested types.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//团队数量
public class NewAchievementTeamBean {
  private int code;
  private boolean success;//true成功false失败,
  private BodyBean body ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

  /**
   * Both fields stay null when never set, so callers should check before reading totals or
   * iterating rows.
   */
  public static  class BodyBean {
      private TeamContract allTeamContractInfo;
      private List<TeamCount> teamCont;

      public TeamContract getAllTeamContractInfo() {
          return allTeamContractInfo;
      }

      public void setAllTeamContractInfo(TeamContract allTeamContractInfo) {
          this.allTeamContractInfo = allTeamContractInfo;
      }

      public List<TeamCount> getTeamCont() {
          return teamCont;
      }

      public void setTeamCont(List<TeamCount> teamCont) {
          this.teamCont = teamCont;
      }
  }

    /**
     * contract_amount : 1208588.0
     * contract_num : 1
     * product_amount : 379283.0
     * team_id : 4059
     */

    public static class TeamCount implements Parcelable{
    /*    "contract_amount": 472131,//佣金确认金额
          "contract_num": 2,//佣金确认数量
          "product_amount": 76154,//产品确认金额
          "name": "玛莎拉蒂",//级别名称
          "team_id": 809*/
    private Double contract_amount;
    private int contract_num;
    private double product_amount;
    private String name;
    private int team_id;


        /**
         * contract_amount is a boxed Double while the other numbers are primitives, so it is read
         * with readValue, which restores null as well as a value; the reads follow writeToParcel's
         * order exactly.
         */
        protected TeamCount(Parcel in) {
            contract_amount = (Double) in.readValue(Double.class.getClassLoader());
            contract_num = in.readInt();
            product_amount = in.readDouble();
            name = in.readString();
            team_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags the value's type before writing it, so readValue can rebuild either
            // a Double or null; writeDouble would throw on a null amount.
            dest.writeValue(contract_amount);
            dest.writeInt(contract_num);
            dest.writeDouble(product_amount);
            dest.writeString(name);
            dest.writeInt(team_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds rows and row arrays from a Parcel; the Parcel constructor is protected, so code
         * outside this package and its subclasses gets instances only through here.
         */
        public static final Creator<TeamCount> CREATOR = new Creator<TeamCount>() {
            @Override
            public TeamCount createFromParcel(Parcel in) {
                return new TeamCount(in);
            }

            @Override
            public TeamCount[] newArray(int size) {
                return new TeamCount[size];
            }
        };

        /**
         * Can return null; a caller that unboxes the result into a double must check it first.
         */
        public Double getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(Double contract_amount) {
        this.contract_amount = contract_amount;
    }

    public int getContract_num() {
        return contract_num;
    }

    public void setContract_num(int contract_num) {
        this.contract_num = contract_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getProduct_amount() {
        return product_amount;
    }

    public void setProduct_amount(double product_amount) {
        this.product_amount = product_amount;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }
}

    /**
     * contract_amount : 376874.0
     * contract_num : 16
     * product_amount : 235037.0
     */

   public static class TeamContract {
    /**
     * TeamContract uses primitive fields, so a value that was never set reads as 0, unlike the
     * nullable TeamCount contract_amount.
     */
    private double contract_amount;
    private int contract_num;
    private double product_amount;

    public double getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(double contract_amount) {
        this.contract_amount = contract_amount;
    }

    public int getContract_num() {
        return contract_num;
    }

    public void setContract_num(int contract_num) {
        this.contract_num = contract_num;
    }

    public double getProduct_amount() {
        return product_amount;
    }

    public void setProduct_amount(double product_amount) {
        this.product_amount = product_amount;
    }
}
}

/*
 * Three action callbacks, each taking a phone string and a second string argument.
 */
package com.renteto.parents.jerryschool.ui.homepage.view;

public interface PairActionView {

    void onFirstAction(String phone,String ac);

    void onSecondAction(String phone,String ac);

    void onThirdAction(String phone,String ac);
}

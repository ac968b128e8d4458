/*
 * Plain data holder for a user account: token, name, email, age, phone and address, each with a
 * getter and setter and no checks. Unset strings stay null and age stays 0.
 */
package com.meldelix.model;

public class Account {

  private String token;

  private String name;

  private String email;

  private int age;

  private String phone;

  private String address;

  public String getName() {
    return name;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public int getAge() {
    return age;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPhone() {
    return phone;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddress() {
    return address;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }

}

package com.talvenia.selravio.data.models.portfolios;

public class PortfolioAttributes {
}
